package app.ui

import android.content.Context
import android.widget.Toast

/** A short toast with a string resource. */
fun showToast(message: Int, context: Context) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
