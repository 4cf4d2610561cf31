/*
 * Entry point that binds a plain object as the validation target.
 */
package com.melrazo.ilkeitool.validator;

public interface IValidator {
	public IValidationContent withPojo(Object pojo);
}
