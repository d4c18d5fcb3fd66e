package listeners

/**
 * Start listener of a download that does nothing when the download starts.
 */
object EmptyStartListener : Runnable {
    override fun run() {}
}
