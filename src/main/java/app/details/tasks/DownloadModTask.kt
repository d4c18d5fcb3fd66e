/*
 * Waits briefly, checks that a file was chosen, then prepares a download folder and queues that
 * file's download on a shared executor. Below Android 11 it uses the app's own Downloads folder;
 * from Android 11 it empties and recreates a "mods" folder in public Downloads. An id is derived
 * from the MD5 of url, folder and name, and the task is stored in DownloadManager's requests under
 * that id and numbered before it is submitted. Progress, completion and error callbacks all
 * receive the fragment.
 */
package app.details.tasks

import android.os.Build
import android.os.Environment
import android.widget.TextView
import android.widget.Toast
import com.apps.fluity.dolli.fragments.details.DetailsFragment
import com.apps.fluity.dolli.mods.data.Mod
import download.ModDownloadCallback
import executor.ExecutorHolder
import executor.ThreadPools
import kotlinx.coroutines.delay
import listeners.EmptyStartListener
import progress.ModUpdateObserver
import queue.DownloadManager
import queue.DownloadRunnable
import request.DownloadRequest
import request.DownloadTask
import us.mods.girl.mod.R
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * This task handles the download of the mod
 */
class DownloadModTask(private val fragment: DetailsFragment, private val mod: Mod) {
    suspend fun run() {
        delay(700)
        // With no file chosen, only a toast is shown and nothing is queued.
        if (fragment.modFile == null) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_file_not_selected), Toast.LENGTH_LONG).show()
            return
        }

        (fragment.binding.titleCard.title as TextView).setText(R.string.downloading)
        //We get a reference to the download directory
        val root: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path else
        {
            val v = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path, "mods")

            //Delete previous directory
            if (v.exists()) {
                // Bottom-up order deletes files before their parent folders; delete results are
                // not checked.
                v.walkBottomUp().forEach { if (it.delete() || !it.exists()) {} }
            }

            //Create the directory and a nomedia file for image gallery to ignore this folder
            v.mkdir()
            File(v, ".nomedia").createNewFile()

            v.path
        }

        // The completion callback receives this path, which matches the folder and name given to
        // the request.
        val destinationFile = File(root, fragment.modFile!!.name)

        //Build the download task and queue it
        val downloadTask = DownloadTask(
            DownloadRequest(fragment.modFile!!.url, root, fragment.modFile!!.name)
        ).apply {
            startListener = EmptyStartListener
            observer = ModUpdateObserver(DownloadProgressCallback(fragment))
            callback = ModDownloadCallback(DownloadCompleteCallback(fragment, mod), destinationFile, DownloadErrorCallback(fragment))
        }

        //The download id is the hash code of the MD5 hex of url, directory and file name
        val idSource = downloadTask.url + File.separator + downloadTask.dirPath + File.separator + downloadTask.fileName
        val hash: ByteArray = try {
            MessageDigest.getInstance("MD5").digest(idSource.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UnsupportedEncodingException", e)
        }
        val hex = StringBuilder(hash.size * 2)
        for (b in hash) {
            // Bytes are signed, so the mask maps them to 0..255: -1 becomes 255, giving "ff", and
            // 10 gives "0a" through the zero padding.
            val value = b.toInt() and 0xff
            if (value < 16) {
                hex.append("0")
            }
            hex.append(Integer.toHexString(value))
        }
        // The 32-character hex string is folded to an Int by String.hashCode, so different sources
        // can share an id.
        downloadTask.downloadId = hex.toString().hashCode()

        val downloadManager = DownloadManager.getInstance()
        // The id must be set before this line because it is the key here.
        downloadManager.requests.put(downloadTask.downloadId, downloadTask)
        downloadTask.status = 1
        // The shared counter gives each newly queued task a larger number than the tasks queued
        // before it.
        downloadTask.sequenceNumber = downloadManager.sequenceGenerator.incrementAndGet()
        (ThreadPools.getInstance().executors as ExecutorHolder).downloadExecutor.submit(DownloadRunnable(downloadTask))
    }
}
