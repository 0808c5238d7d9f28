package routers

/** Routes to the modal screens. */
interface ModalRouter
