package file.interactor

/**
 * Gateway REST responsável por realizar chamadas HTTP relacionadas ao upload de documentos e ao download de PDFs
 */
interface FileRemoteGateway
