/*
 * Copies field values by reflection from a source object into a destination object of any class,
 * matching fields by name. The setters only record state, and execute does the work. It reads the
 * source class's own declared fields, either all of them or only those named through useField. It
 * hands each one to doCopyField, which applies the exclusions and type checks and then copies the
 * value through jodd's BeanUtilBean.
 */
package com.melrazo.ilkeitool.object;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jodd.bean.BeanUtilBean;

public class IlKeiCopyBean implements ICopyBean {
	private Object source;
	private Object destination;
	private List<String> selected;
	private List<String> exclude;
	/**
	 * Each builder call replaces this with a fresh object, so separate copy jobs never share field
	 * lists.
	 */
	private static IlKeiCopyBean instance;

	public static IlKeiCopyBean builder() {
		instance = new IlKeiCopyBean();
		return instance;
	}

	private IlKeiCopyBean() {
		exclude = new ArrayList<>();
		selected = new ArrayList<>();
	}

	/**
	 * Starts true; the first useField call switches execute to copying only the named fields.
	 */
	private boolean allFields = true;

	@Override
	public ICopyBean withSource(Object src) {
		source = src;
		return this;
	}

	@Override
	public ICopyBean withDestination(Object dest) {
		destination = dest;
		return this;
	}

	@Override
	public ICopyBean excludeField(String field) {
		exclude.add(field);
		return this;
	}

	@Override
	public ICopyBean useField(String field) {
		selected.add(field);
		allFields = false;
		return this;
	}

	@Override
	public void execute() {
		if (source == null || destination == null) {
			return;
		}
		// Exclusions go into a map keyed by name so doCopyField can test each field by lookup;
		// duplicate names collapse into one key.
		Map<String, String> map = new HashMap<>();
		if (exclude != null) {
			for (String string : exclude) {
				map.put(string, string);
			}
		}
			if (allFields) {
				// getDeclaredFields returns only fields declared by the source's own class, so
				// inherited fields are not copied in this mode.
				Field[] fds = source.getClass().getDeclaredFields();
				for (Field field : fds) {
					// The name test ignores case, so serialVersionUID and SERIALVERSIONUID are
					// both skipped.
					if(field.getName().equalsIgnoreCase("serialVersionUID"))continue;
					doCopyField(map, field);
				}
			} else {
				for (String fieldName : selected) {
					try {
						// In selected mode the field is looked up on the source class, as in all
						// fields mode; a name it lacks throws and is only printed, and the loop goes on.
						Field field = source.getClass().getDeclaredField(fieldName);
						doCopyField(map, field);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		}

	}

	private void doCopyField(Map<String, String> map, Field field){
		try {
			// Exclusions are tested first, so a name passed to both useField and excludeField is
			// not copied.
			if(map.containsKey(field.getName()))return;
			// The destination also needs a declared field of that name in its own class; otherwise
			// getDeclaredField throws, and the exception is printed.
			if (!BeanUtilBean.declared.hasProperty(destination, field.getName()))
				return;
			Field destField = destination.getClass().getDeclaredField(field.getName());
			Class<?> destClz = destField.getType();
			Class<?> clz = field.getType();
			// The destination type must accept the source type: a String source can fill an Object
			// field, but an Object source cannot fill a String field.
			if (!destClz.isAssignableFrom(clz))
				return;
			// List and Set fields are never copied, whatever their element types.
			if (List.class.isAssignableFrom(clz))
				return;
			if (Set.class.isAssignableFrom(clz))
				return;
			Object o = BeanUtilBean.declared.getProperty(source, field.getName());
			// A null source value is not copied, so the destination keeps what it held.
			if(o!=null) {
				BeanUtilBean.declared.setProperty(destination, field.getName(), o);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
