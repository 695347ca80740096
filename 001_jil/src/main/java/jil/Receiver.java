package jil;

import java.io.DataInputStream;
import java.io.IOException;

import com.Ostermiller.util.CircularByteBuffer;

/*
 * Thread class which receives data from a socket and saves it in an internal buffer.
 */
public class Receiver extends Thread
{
	/**
	 * Volatile so that a stopReceiver() call from another thread is seen by the loop condition
	 * without extra locking.
	 */
	private volatile boolean running = true;
	private CircularByteBuffer cbbr = null;
	private DataInputStream bufferInputTCP = null;

	public Receiver(CircularByteBuffer cb, DataInputStream dis)
	{
		cbbr = cb;
		bufferInputTCP = dis;
	}

	public void run()
	{
		System.out.println("Running Receiver...");
		
		while (running)
		{			
			try
			{			
				// Polls available() instead of blocking in read(), so the loop can notice running
				// turning false; with no data it spins without sleeping.
				if (bufferInputTCP.available() > 0)
				{
					// Save data coming in inputreader to data.
					byte[] data = new byte[bufferInputTCP.available()];
					
					System.out.println(cbbr.getAvailable());
					
					int count = bufferInputTCP.read(data);
					
					// Save data in buffer.
					cbbr.getOutputStream().write(data, 0, count);
				}			
			}
			catch(IOException io)
			{
				System.out.println("receiver() thread message: IOException = " +io.getMessage());
				
				stopReceiver();
			}
		}
		
		// Runs once the loop has ended, whether it was stopped from outside or by an IOException.
		cbbr.clear();
		
		cleanInputBuffer(true);
			
		System.out.println("Stopping Receiver...");	
	}

	/*
	 * Stop running thread.
	 */
	public void stopReceiver()
	{		
		running = false;
	}

	/*
	 * Cleans the input buffer if there is something to be cleaned. 
	 */
	private void cleanInputBuffer(boolean _remove)
	{		
		// Clean input buffer.
		if (_remove)
		{		
			try
			{
				int buffsizein = bufferInputTCP.available();
								
				// Repeats because skip() may discard fewer bytes than asked, or more data may
				// arrive meanwhile.
				while (buffsizein > 0)
				{					
					bufferInputTCP.skip(buffsizein);
					
					buffsizein = bufferInputTCP.available();
				}				
			}
			catch (Exception e)
			{
				System.out.println("cleanInputBuffer() method message: Exception = " +e.getMessage());
			}			
		}
	}
}
