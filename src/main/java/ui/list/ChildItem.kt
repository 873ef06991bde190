package ui.list

/** A row inside an expandable group; [childType] picks the view type that shows it. */
open class ChildItem(open var childType: Int) : BaseModel()
