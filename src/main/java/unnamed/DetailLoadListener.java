package unnamed;

/**
 * Told by the host when the page it shows is to be loaded again. Callers call execute(); an
 * implementation overrides the one method its name fits.
 */
public interface DetailLoadListener {
	default void execute() {
		onLoad();
	}

	default void onLoad() {
		onDetailLoaded();
	}

	default void onDetailLoaded() {
	}
}
