/*
 * Checks that init() puts a Gravitation_2 in the centre of the applet's BorderLayout. It also
 * checks that stop(), called from another thread, ends the loop that start() runs on the test
 * thread.
 */
package Gravitation;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;

public class GravitationAppletTest
{
	@Test
	public void theGameFillsTheAppletAndStopEndsItsLoop()
	{
		GravitationApplet applet = new GravitationApplet();
		applet.init();
		Component centre = ((BorderLayout) applet.getLayout()).getLayoutComponent(BorderLayout.CENTER);
		assertTrue(centre instanceof Gravitation_2);

		// The daemon timer calls stop() after one second. Without it, start() would block the test
		// forever.
		new Timer(true).schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				applet.stop();
			}
		}, 1000);
		// start() runs the game loop and returns only when it ends
		applet.start();
		assertFalse(((Gravitation_2) centre).gameRunning);
	}
}
