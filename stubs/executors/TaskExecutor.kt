// Stand-in for Glide's GlideExecutor as the engine factories hold it.
package executors

interface TaskExecutor
