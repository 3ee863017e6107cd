/*
 * An empty class with no properties or methods of its own.
 */
package com.talrolio.fitternity.models.payPerSession.servicepage


class Contact(

)
