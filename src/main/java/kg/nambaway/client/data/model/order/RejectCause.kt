/*
 * Code-and-text pair; the empty constructor leaves both blank, the two-argument one fills both.
 */
package kg.nambaway.client.data.model.order

class RejectCause {
    var code = ""
    var text = ""

    constructor() {}

    constructor(code: String, text: String) : this() {
        this.code = code
        this.text = text
    }

    override fun toString(): String {
        return "RejectCause(code=" + this.code + ", text='" + this.text + "')"
    }
}
