/*
 * Runnable posted by RushConfirmDialog that starts its countdown, but only when the countdown and
 * its label exist, which happens only for type 1 data.
 */
package com.obderia.View.CustomView;

/**
 * 启动倒计时
 */
class CountdownStarter implements Runnable {
	final RushConfirmDialog dialog;
	
	/**
	 * 构造器
	 */
	CountdownStarter(RushConfirmDialog d) {
		dialog = d;
	}
	
	@Override
	public void run() {
		if (dialog.confirmText != null && dialog.countdown != null) {
			dialog.countdown.start();
		}
	}
}
