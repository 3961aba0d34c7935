package file.interactor

/**
 * Gateway local onde os PDFs baixados sao salvos e consultados
 */
interface FileLocalGateway
