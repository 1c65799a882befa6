/*
 * Declares info and error logging calls, each tagged with a class name.
 */
package logging;

public interface Logger {

    void info(
            String classNameTag,
            String message);

    void error(
            String classNameTag,
            String message,
            Exception e);
}
