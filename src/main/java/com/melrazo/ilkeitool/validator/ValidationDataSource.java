/*
 * Kinds of target a ValidationContent can be built for; only POJO exists.
 */
package com.melrazo.ilkeitool.validator;

public enum ValidationDataSource {
	POJO
}
