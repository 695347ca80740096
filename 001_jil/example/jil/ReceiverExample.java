/*
 * Sends one UTF-8 message over a loopback socket pair and reads it back through a
 * CircularByteBuffer that a Receiver thread fills from the accepting socket. The main thread reads
 * until exactly as many bytes as were sent have arrived. It then stops and joins the receiver
 * before try-with-resources closes the sockets.
 */
package jil;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import com.Ostermiller.util.CircularByteBuffer;

/*
 * Runnable example: a Receiver copies what one end of a loopback socket pair writes into a
 * CircularByteBuffer, and the example prints it back from the buffer.
 */
public class ReceiverExample
{
	public static void main(String[] args) throws Exception
	{
		String message = args.length > 0 ? String.join(" ", args) : "Hello from jil";
		byte[] sent = message.getBytes(StandardCharsets.UTF_8);

		// Port 0 lets the system pick a free port. A backlog of 1 is enough for the single sender,
		// whose connection is queued until accept takes it.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
			 Socket sender = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
			 Socket receiving = server.accept())
		{
			CircularByteBuffer buffer = new CircularByteBuffer(CircularByteBuffer.INFINITE_SIZE);
			Receiver receiver = new Receiver(buffer, new DataInputStream(receiving.getInputStream()));
			receiver.start();

			OutputStream out = sender.getOutputStream();
			out.write(sent);
			out.flush();

			byte[] received = new byte[sent.length];
			int count = 0;
			// A read may return fewer bytes than asked for, so count grows by each result; the
			// default message ends the loop after 14 bytes.
			while (count < received.length)
				count += buffer.getInputStream().read(received, count, received.length - count);

			System.out.println("Received: " + new String(received, StandardCharsets.UTF_8));

			// join waits for the receiver thread to end, which it does after stopReceiver.
			receiver.stopReceiver();
			receiver.join();
		}
	}
}
