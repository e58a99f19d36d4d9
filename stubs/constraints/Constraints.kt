// Stand-in for androidx.constraintlayout.widget.ConstraintSet's XML model (ConstraintSet.Constraint and
// its parts), whose parsing members are private in the served library. Keeps the view id and the raw
// attributes of each part.
package constraints

import android.content.Context
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

open class ConstraintPart {
    @JvmField val attributes = HashMap<String, String?>()
    fun load(context: Context, attrs: AttributeSet) {
        for (i in 0 until attrs.attributeCount) attributes[attrs.getAttributeName(i)] = attrs.getAttributeValue(i)
    }
}

class LayoutPart : ConstraintPart() {
    @JvmField var isGuideline = false
    @JvmField var helperType = 0
}

class ConstraintEntry {
    @JvmField var viewId = -1
    @JvmField var isOverride = false
    @JvmField val layout = LayoutPart()
    @JvmField val propertySet = ConstraintPart()
    @JvmField val transform = ConstraintPart()
    @JvmField val motion = ConstraintPart()
    @JvmField val customAttributes = HashMap<String, Any?>()
}

class ConstraintGroup {
    @JvmField val constraints = HashMap<Int, ConstraintEntry>()

    companion object {
        @JvmStatic
        fun fromAttributes(context: Context, attrs: AttributeSet, isOverride: Boolean): ConstraintEntry {
            val entry = ConstraintEntry()
            entry.isOverride = isOverride
            entry.viewId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1)
            // Only the layout part gets the attributes here. ConstraintSet's own parser fills
            // propertySet, transform and motion from the same list as well.
            entry.layout.load(context, attrs)
            return entry
        }
    }
}

object CustomAttributes {
    @JvmStatic
    fun parse(context: Context, parser: XmlPullParser, into: HashMap<String, Any?>) {
        var name: String? = null
        var value: Any? = null
        for (i in 0 until parser.attributeCount) {
            if (parser.getAttributeName(i).endsWith("attributeName")) name = parser.getAttributeValue(i)
            else value = parser.getAttributeValue(i)
        }
        if (name != null) into[name] = value
    }
}
