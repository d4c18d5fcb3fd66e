package app.details.tasks

import com.apps.fluity.dolli.fragments.details.DetailsFragment
import kotlinx.coroutines.delay

/**
 * This Task removes the file views from the layout after a delay
 */
class HideFilesTask(private val delay: Long, private val fragment: DetailsFragment) {

    suspend fun run() {
        delay(delay)
        fragment.binding.radioGroup.removeAllViews()
    }
}
