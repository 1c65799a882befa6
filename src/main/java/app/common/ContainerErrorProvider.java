/*
 * Contract for objects that report a nullable container error code.
 */
package app.common;

public interface ContainerErrorProvider {
    Integer getContainerErrorCode();
}
