package com.solneto.xbqcore.net;

/**
 * Request body of the calls that send nothing but the caller's identity (the token header); the
 * other DTOs extend it.
 */
public class BaseDto {
}
