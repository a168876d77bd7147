/*
 * Marks a type description that can carry annotations and adds no members.
 */
package reflect

interface KType : KAnnotatedElement
