package com.dorbevio.utilities.sinch.network;

/**
 * The "error" block of a DefaultResponseModel.
 */
public class ErrorResponseModel {
}
