package jp.co.pelvelia.fragment.register.userdata;

/**
 * Implemented by the host of the register screens. Java, so that Kotlin callers may read it both
 * as the property isTransitionedConfirmView and as the call isTransitionedConfirmView().
 */
public interface TransitionedConfirmViewCheckable {
    /**
     * @return true once the confirm screen has been shown, so the input screens act as edit screens
     */
    boolean isTransitionedConfirmView();
}
