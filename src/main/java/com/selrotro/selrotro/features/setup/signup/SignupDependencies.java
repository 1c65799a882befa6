/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.selrotro.selrotro.features.setup.signup;

public abstract class SignupDependencies {
}
