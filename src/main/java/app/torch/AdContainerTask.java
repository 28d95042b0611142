/*
 * Runnable that acts on an AdContainer chosen by mode. Mode 0 passes it to AdContainer.loadAd, and
 * any other mode detaches its current adView and clears the field.
 */
package app.torch;

import com.bravitec.flashlight.AdContainer;

public final class AdContainerTask implements Runnable {

	public final int mode;

	public final AdContainer container;

	public AdContainerTask(AdContainer adContainer, int mode) {

		this.mode = mode;
		this.container = adContainer;
	}

	@Override
	public final void run() {

		int mode = this.mode;

		AdContainer adContainer = this.container;

		switch (mode) {
			case 0:
				AdContainer.loadAd(adContainer);
				break;
			default:
				// The null check makes a second removal do nothing once the field has been
				// cleared.
				if (adContainer.adView != null) {
					adContainer.removeView(adContainer.adView);
					adContainer.adView = null;
					return;
				}
				return;
		}
	}
}
