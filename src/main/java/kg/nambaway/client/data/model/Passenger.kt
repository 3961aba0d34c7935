/*
 * Holds a passenger's name parts, phone and order id as mutable fields, filled either after the
 * empty constructor or from a name and phone.
 */
package kg.nambaway.client.data.model

class Passenger {
    var id: Long = 0
    var name: String = ""
    var phone: String = ""
    var lastName: String = ""
    var secondName: String = ""
    var orderId: String = ""

    constructor() {}
    constructor(name: String, phone: String) {
        this.name = name
        this.phone = phone
    }

    override fun toString(): String {
        // Prints only the name parts and phone.
        return "Passenger(" +
                "lastName='" + lastName + '\'' +
                ", name='" + name + '\'' +
                ", secondName='" + secondName + '\'' +
                ", phone='" + phone + '\'' +
                ')'
    }
}
