// Stand-in for the splash screen's default keep condition: never keeps the splash on screen.
package defaults

import conditions.KeepCondition

class DefaultKeepCondition(private val kind: Int) : KeepCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
