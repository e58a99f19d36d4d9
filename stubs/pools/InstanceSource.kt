// Stand-in for Glide's Engine factories' shape (a source giving one new instance: d()).
package pools

interface InstanceSource {
    fun d(): Any
}
