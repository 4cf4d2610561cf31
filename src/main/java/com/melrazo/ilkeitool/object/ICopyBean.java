/*
 * Fluent contract for copying matching field values from one object into another.
 */
package com.melrazo.ilkeitool.object;

public interface ICopyBean {
	public ICopyBean withSource(Object src);

	public ICopyBean withDestination(Object dest);

	public ICopyBean excludeField(String field);

	public ICopyBean useField(String field);

	public void execute();

}
