package app.food.cafe

data class FoodTag(val id: String,
               val title: String,
               val image: String,
               val order: Int,
               val parentGuid: String,
               val active: Boolean,
               val tagGuid: String){
    /**
     * Prints "Tag" rather than the class name, like the toString in FoodLocation.
     */
    override fun toString(): String {
        return "Tag(id=$id, title=$title, image=$image, order=$order, parentGuid=$parentGuid, active=$active, tagGuid=$tagGuid)"
    }
}
