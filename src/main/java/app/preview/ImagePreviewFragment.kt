/*
 * Builds the photo page's views in code, then has Glide fetch the file's original with the auth
 * headers and draw it into the image view. The view holder exists from onCreateView until
 * onDestroyView, and onViewCreated reads the image view from it.
 */
package app.preview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.api.ApiCaller
import app.cloud.body.TaskHolder
import app.decoder.output.GlideRequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable

/**
 * The photo page (arg "file_id"): loads the original (S2, mode=3) with Glide. On success
 * GlideRequestListener attaches the zoom; on failure the error text shows. [binding] holds
 * (container, error text, progress bar, image) as TaskHolder's first, second, fourth, extra.
 */
class ImagePreviewFragment : p0.y_2() {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated does nothing while it is
     * null.
     */
    @JvmField var binding: TaskHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = ConstraintLayout(context)
        // The zoom fades this background while a photo is dragged, so the page has one.
        root.setBackgroundColor(android.graphics.Color.BLACK)
        // All three children fill the whole root and stack in the order they are added: image at
        // the bottom, then the error text, then the progress bar on top.
        val match = ConstraintLayout.LayoutParams.MATCH_PARENT
        val image = ImageView(context).apply { id = View.generateViewId() }
        root.addView(image, ConstraintLayout.LayoutParams(match, match))
        val error = TextView(context).apply {
            id = View.generateViewId()
            setText(jp.co.ralsanor.mypocket.cloud.R.string.error_unexpected_player)
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        root.addView(error, ConstraintLayout.LayoutParams(match, match))
        val progress = ProgressBar(context).apply { id = View.generateViewId() }
        root.addView(progress, ConstraintLayout.LayoutParams(match, match))
        // The image goes in as extra, which onViewCreated casts back to ImageView.
        binding = TaskHolder(root, root, error, progress, image, 7)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fileId = arguments?.getString("file_id")
        val holder = binding ?: return
        // Without a file id nothing loads: the progress bar stays shown and the error text stays
        // hidden.
        if (fileId.isNullOrEmpty()) return
        // For id "abc", "abc?mode=3" is appended to the base path that ApiHost.url returns.
        val url = app.cloud.api.ApiHost.url("https://api.storage.example/rest/storage/v2/files/") + fileId + "?mode=3"
        // The bearer token is read once, when the view is created.
        val headers = LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer " + ApiCaller.token)
            .addHeader("X-Authorization", "AccessKey=\"YOUR_ACCESS_KEY\"")
            .build()
        // Glide.with(this) ties the request to this fragment's lifecycle.
        @Suppress("UNCHECKED_CAST")
        Glide.with(this).load(GlideUrl(url, headers))
            .listener(GlideRequestListener(1, this) as RequestListener<Drawable>)
            .into(holder.extra as ImageView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after super so the fragment keeps no views once its view is gone.
        binding = null
    }
}
