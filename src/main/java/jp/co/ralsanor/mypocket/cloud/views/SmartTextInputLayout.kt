package jp.co.ralsanor.mypocket.cloud.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** The app's text field frame in the layouts: a Material TextInputLayout (error text, end icon). */
open class SmartTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputLayout(context, attrs)
