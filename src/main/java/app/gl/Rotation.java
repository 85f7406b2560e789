/*
 * Four rotation states, in quarter-turn steps from NORMAL to ROTATION_270.
 */
package app.gl;

public enum Rotation {
   NORMAL,
   ROTATION_90,
   ROTATION_180,
   ROTATION_270;
}
