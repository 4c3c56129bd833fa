/*
 * Full-screen 240x320 canvas with its own loop thread: after one b.init() call it updates a small
 * state machine, repaints synchronously, and ends when running is cleared or b.selectedValue is
 * set, then destroys the MIDlet. Key events only store an action code in pendingKey, which update
 * consumes each frame. State 1 draws a language/launch menu, and state 2 hands keys to b.update and
 * drawing to b.paint.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainCanvas extends Canvas implements Runnable {

	/**
	 * Screen state: 0 moves straight to 1 on the first update, 1 is the menu, and 2 forwards keys
	 * and painting to b. For other values, paint draws nothing.
	 */
	public static int state = 0;
	/**
	 * The highlighted menu row, kept at 0 or 1 by update.
	 */
	public static int menuSelection = 0;
	public static Graphics currentGraphics;
	public static MainCanvas instance;
    public static int running = 1;
    /**
     * Holds the action code from keyToAction for the last pressed key. update reads it and resets
     * it to 0, so each press acts in at most one frame.
     */
    public static int pendingKey = 0;
    public static String[] languages = {"EN"};
    public static int languageIndex = 0;
    public static Image backBuffer;
    public static boolean initialized = false;

	public MainCanvas() {
	    // set fullscreen mode, without header and softkeys
		setFullScreenMode(true);
		
		// grab the canvas
		instance = this;
		// Needs GloftLOST.instance to be non-null, so the MIDlet must already be constructed.
		Display.getDisplay(GloftLOST.instance).setCurrent(this);
		
        // The loop thread starts before backBuffer is created, so run can begin while it is still
        // null.
        Thread t = new Thread(this);
        t.start();

        backBuffer = Image.createImage(240, 320);
        backBuffer.getGraphics();
    }

	private static void sleep(int ms) {
	    try {
            Thread.sleep(ms);
        } catch(Exception e) {
	    }
    }

	public final void run() {
        try {
            if(!initialized) {
                b.init();
                initialized = true;
            }

            while(running != 0) {
                update();
                instance.repaint();
                instance.serviceRepaints();
                // a platform request is pending, leave the loop
                if(b.selectedValue != null) {
                    running = 0;
                    break;
                }
            }

            GloftLOST.getInstance().destroyApp(true);
            System.gc();
            sleep(6);
	    }
	    catch(Exception e) {
        }
    }

	/**
	 * Advances one frame of the state machine using pendingKey, then clears pendingKey whatever
	 * the state.
	 */
	public static void update() {
        int key = 0;

	    switch(state) {
            case 0: {
                state = 1;
                break;
            }
            case 1: {
                // action codes come from keyToAction
                switch (pendingKey) {
                    case 3: case 21: { // '2' / up
                        if(b.hasItems) {
                            menuSelection++;
                            // Example: from row 1, up gives 2 % 2 = 0, and from 0 it gives 1, so
                            // the two rows wrap.
                            menuSelection = Math.abs(menuSelection % 2); // 0 = language, 1 = launch
                        }
                        break;
                    }
                    case 5: case 23: { // '4' / left
                        // Left and right both advance languageIndex and wrap it by
                        // languages.length. With the single "EN" entry it stays 0.
                        if(menuSelection == 0)
                            languageIndex++;
                        languageIndex %= languages.length;
                        break;
                    }
                    case 6: case 25: { // '5' / fire / left soft key
                        // Launching needs b.hasItems and the launch row selected. State becomes 2,
                        // so later frames and paints go to b.
                        if(b.hasItems && menuSelection == 1) {
                            // start
                            state = 2;
                            b.setIntroText("Loading " + languages[languageIndex]);
                        }
                        break;
                    }
                    case 7: case 24: { // '6' / right
                        if(menuSelection == 0)
                            languageIndex++;
                        languageIndex %= languages.length;
                        break;
                    }
                    case 9: case 32: { // '8' / down
                        if(b.hasItems) {
                            menuSelection--;
                            // Example: from row 0, down gives -1 % 2 = -1, and Math.abs turns it
                            // into 1, so the rows also wrap in this direction.
                            menuSelection = Math.abs(menuSelection % 2);
                        }
                        break;
                    }
                    case 26: { // right soft key
                        // Clearing running ends the loop in run after this frame, which leads to
                        // destroyApp.
                        running = 0;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 2: {
                // Only the listed action codes are passed on, and anything else leaves key at 0.
                // Digit codes 1..10 pass through unchanged.
                switch (pendingKey) {
                    case 21: {
                        key = 21;
                        break;
                    }
                    case 23: {
                        key = 23;
                        break;
                    }
                    case 24: {
                        key = 24;
                        break;
                    }
                    case 25: {
                        key = 25;
                        break;
                    }
                    case 26: {
                        key = 26;
                        break;
                    }
                    case 32: {
                        key = 32;
                        break;
                    }
                    default: {
                        if(pendingKey == 11)
                            key = 11;
                        else if (1 <= pendingKey && pendingKey <= 10)
                            key = pendingKey;
                        break;
                    }
                }
                // When b.update returns true, control goes back to the menu.
                if(b.update(key))
                    state = 1;
                break;
            }
            default:
                break;
        }
        pendingKey = 0;
	}

	public final void paint(Graphics g) {
		// Stored so that drawMainMenu and its helpers draw on the graphics of the current paint
		// call.
		currentGraphics = g;
		switch(state) {
            case 1: {
                drawMainMenu();
                return;
            }
            case 2: {
                b.paint(g);
                break;
            }
            default:
                break;
        }
	}

	private static void drawMainMenu() {
	    // The clip is reset to the whole screen so that the white fill clears every pixel before
	    // the text is drawn.
	    currentGraphics.setClip(0, 0, 240, 320);

	    // BG
	    currentGraphics.setColor(255, 255, 255);
	    currentGraphics.fillRect(0, 0, 240, 320);

        currentGraphics.setColor(0);
        currentGraphics.drawString("MAIN MENU", 120, 0, Graphics.HCENTER | Graphics.TOP);

        if(menuSelection == 0)
            currentGraphics.setColor(255, 0, 0);
        else
            currentGraphics.setColor(0);
        currentGraphics.drawString("LANG : ", 20, 80, 0);

        currentGraphics.drawString(languages[languageIndex], 60, 80, 0);

        // The launch row appears only while b.hasItems is true, which matches the update guards
        // that otherwise block selecting or starting it.
        if(b.hasItems) {
            if (menuSelection == 1)
                currentGraphics.setColor(255, 0, 0);
            else
                currentGraphics.setColor(0);
            currentGraphics.drawString("LAUNCH IGP", 20, 160, 0);
        }

	    // EXIT lands bottom-right and SELECT bottom-left, which matches update: the right soft key
	    // exits and the left soft key selects.
	    drawSoftKeys("EXIT", "SELECT");
    }

    private static void drawSoftKeys(String right, String left) {
        currentGraphics.setColor(0);
        currentGraphics.drawString(left, 1, 319, Graphics.LEFT | Graphics.BOTTOM);
        currentGraphics.drawString(right, 239, 319, Graphics.RIGHT | Graphics.BOTTOM);
    }

    public final void keyPressed(int key) {
        pendingKey = keyToAction(key);
    }

    public final void keyReleased(int key) {
        int action = keyToAction(key);
        if (pendingKey == action)
            pendingKey = 0;
    }

    /**
     * Maps device key codes to the action codes that update expects. Star and pound share 11,
     * digits 0..9 become 1..10, and unknown keys give 0, which update ignores.
     */
    public static int keyToAction(int key) {
        switch (key) {
            case -7: // right soft key
                return 26;
            case -6: // left soft key
                return 25;
            case -5: // fire
                return 25;
            case -4: // right
                return 24;
            case -3: // left
                return 23;
            case -2: // down
                return 32;
            case -1: // up
                return 21;
            case KEY_POUND:
            case KEY_STAR:
                return 11;
            case KEY_NUM0:
                return 1;
            case KEY_NUM1:
                return 2;
            case KEY_NUM2:
                return 3;
            case KEY_NUM3:
                return 4;
            case KEY_NUM4:
                return 5;
            case KEY_NUM5:
                return 6;
            case KEY_NUM6:
                return 7;
            case KEY_NUM7:
                return 8;
            case KEY_NUM8:
                return 9;
            case KEY_NUM9:
                return 10;
            default:
                return 0;
        }
    }
}
