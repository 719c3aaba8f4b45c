/*
 * Shows a Gravitation_2 component filling the applet area, and passes the browser's start and stop
 * lifecycle calls on to it.
 */
package Gravitation;

import java.applet.Applet;
import java.awt.BorderLayout;

public class GravitationApplet extends Applet {

	private static final long serialVersionUID = 1L;
	private Gravitation_2 gravitation = new Gravitation_2();

	@Override
	public void init() {
		// BorderLayout lets the CENTER component take all available space.
		setLayout(new BorderLayout());
		add(gravitation,BorderLayout.CENTER);
	}

	@Override
	public void start() {
		gravitation.start();
	}

	@Override
	public void stop() {
		gravitation.stop();
	}
}
