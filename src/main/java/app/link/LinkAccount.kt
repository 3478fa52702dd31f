package app.link

data class LinkAccount(@JvmField var uid:String,@JvmField var serviceToken:String,@JvmField var security:String) {

    /**
     * The text holds the token and security values in full.
     */
    override fun toString(): String {
        return "[Pigeon Account] uid:" +
                uid + " token:" + serviceToken+" security:"+security
    }
}
