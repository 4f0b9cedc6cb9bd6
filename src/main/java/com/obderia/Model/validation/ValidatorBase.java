/*
 * Empty base type that Validator extends; it declares no members.
 */
package com.obderia.Model.validation;

public class ValidatorBase {
}
