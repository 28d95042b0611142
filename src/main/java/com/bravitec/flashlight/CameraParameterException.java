/*
 * Unchecked exception with no message or fields of its own.
 */
package com.bravitec.flashlight;

public class CameraParameterException extends RuntimeException {
}
