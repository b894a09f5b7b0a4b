/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.galtevik.pharmacy.base;

class BaseApplication_ComponentTreeDeps {
}
