/*
 * Declares an empty class with no properties or members.
 */
package com.app.peshkariki.Model

class UntakenOrder
