/*
 * Subclasses FileProviderHelper without adding or overriding any members.
 */
package ir.ac.jz.professors.base;

import unnamed.FileProviderHelper;

public class GenericFileProvider extends FileProviderHelper {
}
