/*
 * Starts each form's main method and checks that a showing window of exactly that class appears,
 * then closes it along with its owner.
 */
package com.pelvodor.gui;

import static com.pelvodor.gui.Gui.*;

import com.pelvodor.gui.orginal.MainWindow;
import com.pelvodor.gui.orginal.OptionDialog;
import com.pelvodor.gui.orginal.ProfileManager;

import java.awt.Window;

import org.junit.Test;

/** D3: each form preview opens its window from main. */
public class FormsTest {

	/**
	 * The window is matched by exact class, not by instanceof, so a subclass's window does not
	 * count. Disposal runs on the EDT, and the owner is disposed too, so no hidden frame is left
	 * for the next form.
	 */
	static void opens(Runnable main, Class<? extends Window> form) {
		main.run();
		Window w = window(Window.class, x -> x.getClass() == form);
		edt(() -> {
			w.dispose();
			if (w.getOwner() != null)
				w.getOwner().dispose();
		});
	}

	@Test
	public void formPreviewsOpenTheirWindows() {
		opens(() -> MainWindow.main(new String[0]), MainWindow.class);
		opens(() -> OptionDialog.main(new String[0]), OptionDialog.class);
		opens(() -> ProfileManager.main(new String[0]), ProfileManager.class);
		opens(() -> SplashScreen.main(new String[0]), SplashScreen.class);
		opens(() -> functDialogChooseEffect.main(new String[0]), functDialogChooseEffect.class);
	}
}
