/*
 * Defines an empty type with no fields or behaviour of its own.
 */
package com.obderia.Common.event;

public class AddressBean {
}
