package unnamed;

/**
 * Starts the order submit of the cart on a worker thread.
 */
final class SubmitRunnable implements Runnable {
	final SubmitOrderListener listener;

	SubmitRunnable(SubmitOrderListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		new Thread(new OrderCartSubmitTask(this)).start();
	}
}
