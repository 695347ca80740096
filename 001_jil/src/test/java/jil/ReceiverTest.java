/*
 * Checks Receiver as a thread that copies bytes from a DataInputStream into a CircularByteBuffer.
 * Bytes written to a pipe show up in the buffer, and stopReceiver ends the thread with both the
 * buffer and the input left empty. A stream that yields two bytes per read still delivers all four
 * in order, and an IOException from the stream ends the thread. Each wait polls against a
 * five-second deadline rather than sleeping a fixed time.
 */
package jil;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.junit.jupiter.api.Test;

import com.Ostermiller.util.CircularByteBuffer;

class ReceiverTest
{
	@Test
	void copiesArrivingBytesThenClearsAndDrainsOnStop() throws Exception
	{
		PipedOutputStream out = new PipedOutputStream();
		// 1024 is the pipe's size, so the 3-byte and 4-byte writes below never block the test
		// thread.
		DataInputStream in = new DataInputStream(new PipedInputStream(out, 1024));
		CircularByteBuffer buffer = new CircularByteBuffer(CircularByteBuffer.INFINITE_SIZE);
		Receiver receiver = new Receiver(buffer, in);
		receiver.start();

		out.write(new byte[] {1, 2, 3});
		long end = System.currentTimeMillis() + 5000;
		while (buffer.getAvailable() < 3 && System.currentTimeMillis() < end) Thread.sleep(5);
		byte[] got = new byte[3];
		assertEquals(3, buffer.getInputStream().read(got));
		assertArrayEquals(new byte[] {1, 2, 3}, got);

		out.write(new byte[] {4, 5, 6, 7});
		// Bytes 4 to 7 are written just before stopping; the assertions after join expect them
		// neither left in the buffer nor left unread in the pipe.
		receiver.stopReceiver();
		receiver.join(5000);
		assertFalse(receiver.isAlive());
		assertEquals(0, buffer.getAvailable());
		assertEquals(0, in.available());
	}

	@Test
	void aShortReadCopiesOnlyTheBytesRead() throws Exception
	{
		InputStream twoAtATime = new ByteArrayInputStream(new byte[] {1, 2, 3, 4})
		{
			// Caps every bulk read at two bytes, so the four bytes take at least two reads.
			public synchronized int read(byte[] b, int off, int len) { return super.read(b, off, Math.min(len, 2)); }
		};
		CircularByteBuffer buffer = new CircularByteBuffer(CircularByteBuffer.INFINITE_SIZE);
		Receiver receiver = new Receiver(buffer, new DataInputStream(twoAtATime));
		receiver.start();
		long end = System.currentTimeMillis() + 5000;
		while (buffer.getAvailable() < 4 && System.currentTimeMillis() < end) Thread.sleep(5);
		byte[] got = new byte[buffer.getAvailable()];
		buffer.getInputStream().read(got);
		receiver.stopReceiver();
		receiver.join(5000);
		assertArrayEquals(new byte[] {1, 2, 3, 4}, got);
	}

	@Test
	void anIOExceptionEndsTheThread() throws Exception
	{
		InputStream failing = new InputStream()
		{
			public int read() throws IOException { throw new IOException("gone"); }
			public int available() throws IOException { throw new IOException("gone"); }
		};
		// Both read and available throw, so whichever Receiver calls first fails; nothing is ever
		// written, so a 16-byte buffer is enough.
		Receiver receiver = new Receiver(new CircularByteBuffer(16), new DataInputStream(failing));
		receiver.start();
		receiver.join(5000);
		assertFalse(receiver.isAlive());
	}
}
