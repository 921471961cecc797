package app.ui.components

/**
 * A click target that handles the click itself; ClickDispatcher hands any kind it does not know
 * to it.
 */
interface ClickHandler {
    fun handleClick()
}
