package unnamed;

/**
 * The action a screen hands to its host (the header's action button, a title change, a start or
 * load callback). Callers call handle(); an implementation overrides the one method its name
 * fits, and the defaults pass handle() on to it.
 */
public interface ActionListener {
	default void handle() {
		execute();
	}

	default void execute() {
		onStart();
	}

	default void onStart() {
		onAction();
	}

	default void onAction() {
		onTitleUpdate();
	}

	default void onTitleUpdate() {
	}
}
