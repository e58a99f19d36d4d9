/*
 * Declares one method, run, taking no arguments and returning nothing.
 */
package app.functional;

public interface RunnableTask {
    void run();
}
