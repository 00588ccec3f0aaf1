/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.handmark.pulltorefresh.library;

public class StaggeredGridView
{
}
