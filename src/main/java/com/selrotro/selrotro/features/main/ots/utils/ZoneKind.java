/*
 * Three zone kinds with no data attached: Main, Sub and Separate.
 */
package com.selrotro.selrotro.features.main.ots.utils;

public enum ZoneKind
{
  Main,
  Sub,
  Separate;
}
