package app.link

data class LinkAccount(@JvmField var uid:String,@JvmField var serviceToken:String,@JvmField var security:String) {

    /**
     * The text holds the uid only; token and security values are left out.
     */
    override fun toString(): String {
        return "[Pigeon Account] uid:" +
                uid
    }
}
