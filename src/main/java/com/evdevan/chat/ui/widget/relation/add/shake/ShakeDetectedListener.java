/*
 * Passes a detected shake on to the view: it resets Shake to the prompt state, plays the swing
 * animation, then notifies the page listener if one is set.
 */
package com.evdevan.chat.ui.widget.relation.add.shake;

class ShakeDetectedListener implements FNShakeSensor.OnShakeSensorListener {

	private final Shake shake;

	ShakeDetectedListener(Shake shake) {
		this.shake = shake;
	}

	@Override
	public void onShake() {
		shake.setStartView();
		shake.startShakeAnim();
		if (shake.mListener != null) {
			shake.mListener.onShake();
		}
	}
}
